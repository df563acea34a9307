/*
 * Base activity that registers each instance with the ActivityTracker singleton on create and
 * unregisters it on destroy. The tracker's useWeakReferences flag is read at each call and picks
 * the store: a list of WeakReferences in weakStore, or the static activityStack.
 */
package ui.listeners;

import android.app.Activity;
import android.os.Bundle;

import base.BaseActivity;
import tracking.ActivityTracker;
import tracking.WeakActivityStore;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class TrackingActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityTracker tracker = ActivityTracker.getInstance();
		if (tracker.useWeakReferences) {
			tracker.weakStore.references.add(new WeakReference<Activity>(this));
		} else {
			// The static stack is created on first use in strong mode.
			if (ActivityTracker.activityStack == null) {
				ActivityTracker.activityStack = new Stack<>();
			}
			ActivityTracker.activityStack.add(this);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		ActivityTracker tracker = ActivityTracker.getInstance();
		if (tracker.useWeakReferences) {
			WeakActivityStore store = tracker.weakStore;
			Iterator<WeakReference<Activity>> iterator = store.references.iterator();
			// drop this activity and any references that were already cleared
			while (iterator.hasNext()) {
				Activity activity = iterator.next().get();
				if (activity == null || activity == this) {
					iterator.remove();
				}
			}
			finish();
		} else {
			Stack<Activity> stack = ActivityTracker.activityStack;
			// Removal and finish happen only when this activity is in the stack.
			if (stack != null && stack.contains(this)) {
				ActivityTracker.activityStack.remove(this);
				finish();
			}
		}
	}
}
