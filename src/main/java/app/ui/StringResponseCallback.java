/*
 * Adapts an OkHttp reply to a JsonResultListener with the same steps as JsonResponseCallback.
 * Network errors and a missing body reach onFailure with code -1; any body, whatever the HTTP
 * status, is read whole and passed to onSuccess.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class StringResponseCallback implements Callback {
	public final JsonResultListener callback;

	public StringResponseCallback(JsonResultListener jsonResultListener) {
		this.callback = jsonResultListener;
	}

	@Override
	public void onFailure(Call call, IOException iOException) {
		// Network failures reach the listener, when there is one, with code -1.
		Intrinsics.checkNotNullParameter(call, "call");
		if (this.callback != null) {
			this.callback.onFailure(-1, iOException);
		}
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		Intrinsics.checkNotNullParameter(call, "call");
		String text;
		ResponseBody body = response.body();
		if (body != null) {
			// string() reads the whole body into memory, and a body can be read this way only
			// once.
			text = body.string();
		} else {
			JsonResultListener listener = this.callback;
			if (listener != null) {
				listener.onFailure(-1, new Exception("response is null"));
				return;
			}
			return;
		}
		JsonResultListener listener = this.callback;
		// When a body was read, a null listener makes this throw NullPointerException, so a
		// listener is required for any reply that has one.
		Intrinsics.checkNotNull(listener);
		listener.onSuccess(text);
	}
}
