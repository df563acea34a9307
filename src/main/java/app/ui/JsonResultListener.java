/*
 * Receives either a reply body as text or a failure code with its cause.
 */
package app.ui;

public interface JsonResultListener {
	/**
	 * The response callbacks in this package pass -1 for every failure.
	 */
	void onFailure(int code, Throwable cause);
	void onSuccess(String body);
}
