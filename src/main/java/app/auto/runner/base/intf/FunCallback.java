/*
 * Base callback whose hooks do nothing or return null or an empty string, so subclasses override
 * only the hooks they need. MapBuilder.extractList calls tracnsfer with a list of values and casts
 * the result to String.
 */
package app.auto.runner.base.intf;

import java.io.IOException;

public abstract class FunCallback<T> {
	public Object[] params;
	public FunCallback nextFuncallback;

	public FunCallback getNextFuncallback() {
		return nextFuncallback;
	}

	public Object result;

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	/**
	 * Starts as a new Object, so getParam returns null only after setParam(null).
	 */
	private Object object = new Object();

	public Object getParam() {
		return object;
	}

	public FunCallback setParam(Object object) {
		this.object = object;
		return this;
	}

	public Object getHost() {
		return "";
	}

	public void simpleRun(final Object object, final Object... p) {
	}


	public void onCallback(T v, Object extrData) {

	}

	public void onFailure(IOException e, Object extrData) {

	}

	public Object onResult(Object rt, Object extrData) {
		return null;
	}

	public Object tracnsfer(Object... p) {
		return "";
	}

	public Object doandget() {
		return null;

	}

}
