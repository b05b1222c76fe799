/*
 * Fluent wrapper that fills an Android Bundle with string values, turning each value into text by
 * concatenation; get returns the same Bundle, so later adds still change it.
 */
package app.auto.runner.base.intf;

import android.os.Bundle;

import java.util.Map;

public class BundleBuilder {
	public Bundle map = new Bundle();

	public static BundleBuilder build() {
		return new BundleBuilder();
	}

	public BundleBuilder add(String key, Object value) {
		map.putString(key, value + "");
		return this;
	}

	public BundleBuilder initMap(Map m){
		for (final Object o : m.keySet()) {
			String v = m.get(o.toString()) + "";
			map.putString(o.toString(),v+"");
		}
		return this;
	}

	public Bundle get() {
		return map;
	}
}
