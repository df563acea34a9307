package com.Brirofen.coloringbook;

import fa.a_2;
import fa.r_2;

/**
 * Ignores both the listener passed in and every result it receives.
 */
public class VoidResultCallback implements a_2<Void> {

    public VoidResultCallback(CategoryItems.Callback listener) {
    }


    @Override
    public void a(r_2 result) {
    }
}
