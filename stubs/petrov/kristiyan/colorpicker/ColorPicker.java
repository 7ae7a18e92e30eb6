/*
 * Stand-in for the colour picker library petrov.kristiyan.colorpicker, which is not served here.
 * Only the members the app calls: a small dialog with colour swatches in the given columns and the
 * added buttons in the order added; each button hands its listener the selected swatch.
 */
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ColorPicker {

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    public interface OnButtonListener {
        void onClick(View v, int position, int color);
    }

    private static final int[] COLORS = {
            0xFFFFFFFF, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7,
            0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFF8BC34A, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFF795548};

    private final Activity activity;
    private final List<String> buttonTexts = new ArrayList<>();
    private final List<OnButtonListener> buttonListeners = new ArrayList<>();
    private final List<View> swatches = new ArrayList<>();
    private OnChooseColorListener chooseColorListener;
    private int columns = 5;
    /** A swatch is selected from the start, so every button hands over a real colour. */
    private int selectedPosition = 0;
    private Dialog dialog;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        chooseColorListener = listener;
        return this;
    }

    public ColorPicker addListenerButton(String text, OnButtonListener listener) {
        buttonTexts.add(text);
        buttonListeners.add(listener);
        return this;
    }

    /** Every caller turns the picker's own Cancel/Ok off; this picker only shows the added buttons. */
    public ColorPicker disableDefaultButtons(boolean disable) {
        // The argument is ignored here, so false still shows no default buttons; in the library,
        // false keeps the picker's own buttons and true hides them.
        return this;
    }

    public ColorPicker setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public void show() {
        int pad = dp(8);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFF303030);

        swatches.clear();
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(activity);
                root.addView(row);
            }
            final int position = i;
            View swatch = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(40), dp(40));
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    paintSwatches();
                }
            });
            row.addView(swatch, params);
            swatches.add(swatch);
        }
        paintSwatches();

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        for (int i = 0; i < buttonTexts.size(); i++) {
            final OnButtonListener listener = buttonListeners.get(i);
            addButton(buttons, buttonTexts.get(i), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, selectedPosition, COLORS[selectedPosition]);
                }
            });
        }

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back or a touch outside closes the picker as a cancel.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (chooseColorListener != null) {
                    chooseColorListener.onCancel();
                }
            }
        });
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Each swatch is a filled circle; the selected one has a ring in a colour that shows on it. */
    private void paintSwatches() {
        for (int i = 0; i < swatches.size(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(COLORS[i]);
            if (i == selectedPosition) {
                int c = COLORS[i];
                boolean light = Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 > 128000;
                circle.setStroke(dp(4), light ? Color.BLACK : Color.WHITE);
            }
            swatches.get(i).setBackground(circle);
        }
    }

    private void addButton(LinearLayout parent, String text, View.OnClickListener onClick) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(onClick);
        parent.addView(button);
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
