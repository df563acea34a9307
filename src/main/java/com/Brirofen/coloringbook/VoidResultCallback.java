/*
 * Completion listener for a Task<Void> that keeps nothing from the given CategoryItems.Callback
 * and does nothing when the task completes.
 */
package com.Brirofen.coloringbook;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class VoidResultCallback implements OnCompleteListener<Void> {

    public VoidResultCallback(CategoryItems.Callback listener) {
    }


    @Override
    public void onComplete(Task<Void> result) {
    }
}
