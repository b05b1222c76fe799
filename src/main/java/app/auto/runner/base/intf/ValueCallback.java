/*
 * Reacts to a callback result by showing a message, then forwarding it to an optional chained
 * FunCallback. A key containing "error:" opens a share alert with the url and params map instead.
 * Otherwise the first configured mode applies: mapped messages from m, JSON field lookup, catZh
 * text, or echoing the key when isdefault is set.
 */
package app.auto.runner.base.intf;

import app.auto.runner.base.ActivityStack;
import app.auto.runner.base.intf.json.JsonUtil;
import app.auto.runner.base.utility.ShareAlert;
import app.auto.runner.base.utility.ZhUtil;
import app.auto.runner.base.utility.base.Toastial;

import java.util.Map;

public class ValueCallback<S, F, C> extends FunCallback {

	String url;
	public boolean isdefault=false;
	public void setUrl(String url) {
		this.url = url;
	}

	Map map;

	public void setParamsMap(Map map) {
		this.map = map;
	}

	private FunCallback fab;

	public ValueCallback setFab(FunCallback fab) {
		this.fab = fab;
		return this;
	}

	public Map m;

	public ValueCallback setM(Map m) {
		this.m = m;
		return this;
	}

	private String jsonparsefield;

	public ValueCallback setIfJsonParseField(String jsonparsefield) {
		this.jsonparsefield = jsonparsefield;
		return this;
	}

	public ValueCallback setIsdefault(boolean isdefault) {
		this.isdefault = isdefault;
		return this;
	}

	public ValueCallback() {
		super();

	}

	public String getUrl() {

		return url;
	}

	public Map getMap() {
		return map;
	}

	@Override
	public void onCallback(Object key, Object data) {
		if (key.toString().contains("error:")) {
			// getMap() must be non-null here, since toString is called on it. This path returns
			// before fab is reached.
			ShareAlert.shareAlert(ActivityStack.publicactivity,
					getUrl(), this.getMap().toString(), key.toString(), "");
			return;
		}
		boolean matched = false;
		// map entries: a result containing the key shows the mapped message instead
		if (m != null && m.size() > 0) {
			for (Object keyPattern : m.keySet()) {

				// Every matching pattern toasts and forwards separately, so a key matching two
				// patterns forwards twice.
				if (key.toString().contains(keyPattern.toString())) {
					Toastial.quick(m.get(keyPattern).toString()
							.replaceAll("\\r", "").replaceAll("\\n", "")
							.toString());
					if (fab != null) {
						fab.onCallback(
								m.get(keyPattern).toString().replaceAll("\\r", "")
										.replaceAll("\\n", "").toString(), data);
					}
					matched = true;
				}
			}
			// Unmatched keys are toasted as they are. A non-empty m skips all other modes.
			if(!matched){
				Toastial.quick(key.toString());
			}
		}
		else if (jsonparsefield != null && (!jsonparsefield.equals(""))) {
			String text=JsonUtil.findJsonLink(jsonparsefield,key.toString()).toString();
			Toastial.quick(text);
			if (fab != null) {
				fab.onCallback(key, text);
			}
			return;
		}else if(cat){
			String text=ZhUtil.catZh(key);
			// Empty text falls through to the plain forward at the end.
			if(!text.equals("")){
				Toastial.quick(text.toString());
				if (fab != null) {
					fab.onCallback(key, text);
				}
				return;
			}
		}else if(isdefault){
			Toastial.quick(key.toString());
		} 
		if (fab != null && !matched) {
			
			fab.onCallback(key, data);
		}

	}
	private boolean cat;
	public ValueCallback setCat(boolean cat) {
		this.cat=cat;
		return this;
	}

	@Override
	public void simpleRun(Object obj, Object[] args) {
	}

}
