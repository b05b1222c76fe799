/*
 * Routes callbacks to set, passing the key's string form, the value the Map data holds under it,
 * and the whole map.
 */
package app.auto.runner.base.intf;

import java.util.Map;

public class Setter extends FunCallback {
	    private String[] params;
	    public String[] getParams() {
			return params;
		}
	    public Setter (String... key) {
			params(key);
		}
	    public Setter params(String... value) {
			this.params = value;
			return this;
		}
		@Override
		public void onCallback(Object key, Object data) {
			super.onCallback(key, data);
			String keyName=key.toString();
			// A non-Map data value throws ClassCastException.
			Map dataMap=(Map) data;
			Object value=dataMap.get(key.toString());
			set(keyName, value, dataMap);
			
		}
		public void set(String key, Object value,Map map){
			
		}
}
