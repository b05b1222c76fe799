/* Stand-in for TRTC's TRTCStatistics: call statistics (never reported by the stand-in). */
package com.tencent.trtc;

import java.util.ArrayList;

public class TRTCStatistics {
    public ArrayList<Object> localArray = new ArrayList<>();
}
