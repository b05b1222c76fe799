/* Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer): a decoded animation; this one is empty. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
