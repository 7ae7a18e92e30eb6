package listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.PositionAnalogClockActivity;

import constants.ClockConstants;

/**
 * The analog position screen's size slider. clockSize is what is taken off the dial and hands
 * before they are scaled, so a larger percentage takes off less: 30 % (the start) gives the
 * screen's starting _60sdp, 100 % nothing. The preview is rebuilt when the drag ends.
 */
public class ClockSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final PositionAnalogClockActivity activity;
    public final TextView txtPercentage;

    public ClockSizeChangeListener(PositionAnalogClockActivity activity, TextView txtPercentage) {
        this.activity = activity;
        this.txtPercentage = txtPercentage;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example with _60sdp at 120 px: 30 % gives 70 × 120 / 70 = 120, 65 % gives 60, 100 %
        // gives 0. The product is formed before dividing so the integer result keeps small steps.
        activity.clockSize = (100 - progress) * activity.getResources().getDimensionPixelSize(R.dimen._60sdp) / 70;
        activity.percentage = progress;
        txtPercentage.setText(progress + " %");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The shared percentage is stored only when the drag ends, while clockSize and percentage
        // follow every step.
        ClockConstants.analogPercentage = seekBar.getProgress();
        activity.buildClockImage();
    }
}
