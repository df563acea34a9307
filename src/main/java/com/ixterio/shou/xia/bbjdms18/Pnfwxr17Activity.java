/*
 * Displays a single static layout; onCreate does the superclass setup, then sets that layout and
 * defines no handlers.
 */
package com.ixterio.shou.xia.bbjdms18;

import android.app.Activity;
import android.os.Bundle;

import com.jiali.suishoudrawer.R;

public class Pnfwxr17Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bb_com_ixterio_shou_xia_bbjdms18_activity_pnfwxr17);
    }
}
