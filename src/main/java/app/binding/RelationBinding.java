/*
 * Holds a screen's views as fields: keys for father, mother, husband, wife, son and daughter, two
 * each for brother and sister, AC, delete and equals, and tvCall, a SingleLineZoomTextView.
 * Everything sits under a LinearLayout root that getRoot returns.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import com.base.toolslibrary.view.SingleLineZoomTextView;

/** Views of fragment_relation (kinship calculator). */
public final class RelationBinding {
    private final LinearLayout rootView;
    public final Button btnAC, btnBro1, btnBro2, btnDaughter, btnDel, btnEqual, btnFathter, btnHusband,
            btnMother, btnSister1, btnSister2, btnSon, btnWife;
    public final SingleLineZoomTextView tvCall;

    public RelationBinding(LinearLayout rootView, Button btnAC, Button btnBro1, Button btnBro2,
            Button btnDaughter, Button btnDel, Button btnEqual, Button btnFathter, Button btnHusband,
            Button btnMother, Button btnSister1, Button btnSister2, Button btnSon, Button btnWife,
            SingleLineZoomTextView tvCall) {
        // Stores what it is given and nothing more; the views come from the caller, unchecked.
        this.rootView = rootView;
        this.btnAC = btnAC;
        this.btnBro1 = btnBro1;
        this.btnBro2 = btnBro2;
        this.btnDaughter = btnDaughter;
        this.btnDel = btnDel;
        this.btnEqual = btnEqual;
        this.btnFathter = btnFathter;
        this.btnHusband = btnHusband;
        this.btnMother = btnMother;
        this.btnSister1 = btnSister1;
        this.btnSister2 = btnSister2;
        this.btnSon = btnSon;
        this.btnWife = btnWife;
        this.tvCall = tvCall;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
