package ui.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TimePicker;

import click.ClickGuard;
import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;

public class CustomTimePickerListener implements View.OnClickListener {
	
	public final TimerActivity activity;
	
	public CustomTimePickerListener(TimerActivity activity){
		this.activity=activity;
	}
	
	public void onClick(View v) {
		if (ClickGuard.isClickAllowed()) {
			// The dialog opens at 0:01 in 24-hour view. Nothing is returned unless a time is set.
			TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
				public final void onTimeSet(TimePicker picker, int hour, int min) {
					Intent data = new Intent();
					// The product is computed in int and then widened to long. The largest value,
					// 23:59, is 86,340,000 ms, which fits. Like the preset listeners, this extra
					// is a long.
					data.putExtra("time_key", (long) (((hour * 60) * 60 * 1000) + ((min * 60) * 1000)));
					activity.setResult(Activity.RESULT_OK, data);
					activity.finish();
				}
			}, 0, 1, true);
			timePickerDialog.show();
		}
	}
}
