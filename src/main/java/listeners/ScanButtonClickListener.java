/*
 * Handles a click on the scan button. It starts fabAddScan's animation, then opens a single-choice
 * image picker with camera and preview turned on. The picker's result comes back to the held
 * activity under request code 100.
 */
package listeners;

import android.view.View;

import binding.ActivityMtTwoBinding;

import cn.hzw.doodledemo.ScanMenuActivity;

import com.donkingliang.imageselector.utils.ImageSelector;

/**
 * The centre button: plays its animation and opens the image picker; ScanMenuActivity's
 * onActivityResult takes the picked image (request 100) into the doodle editor.
 */
public final class ScanButtonClickListener implements View.OnClickListener {
    public final ScanMenuActivity activity;
    public final ActivityMtTwoBinding binding;
    public final int caseId;

    public ScanButtonClickListener(ScanMenuActivity activity, ActivityMtTwoBinding binding, int caseId) {
        this.activity = activity;
        this.binding = binding;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        binding.fabAddScan.playAnimation();
        // The 100 here must equal the request code the activity checks for; if it differed, the
        // picked image would be ignored.
        ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).start(activity, 100);
    }
}
