// Stand-in for the bottom-sheet dialog library's dialog (e.e.a.k) and its builder (e_2), button
// (b_2), button type (c_2), button alignment (a_2) and style (d_2): a plain android.app.Dialog that
// shows the builder's title, content and buttons, at the bottom of the screen for BOTTOM_SHEET.
package e.e.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class k extends Dialog {

    public k(Context context, DialogInterface.OnCancelListener cancelListener) {
        this(context, 0, cancelListener);
    }

    public k(Context context, int themeResId, DialogInterface.OnCancelListener cancelListener) {
        super(context, themeResId);
        if (cancelListener != null) {
            setOnCancelListener(cancelListener);
        }
    }

    /** Lays out the builder's title, content and buttons in the dialog. Call before show(). */
    public static void a(k dialog, e_2 builder) {
        Context context = dialog.getContext();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 24);
        root.setPadding(padding, padding, padding, padding);

        if (builder.g != null) {
            TextView title = new TextView(context);
            title.setText(builder.g);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            if (builder.b != 0) {
                title.setTextColor(builder.b);
            }
            root.addView(title);
        }
        if (builder.f != null) {
            TextView content = new TextView(context);
            content.setText(builder.f);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            content.setPadding(0, dp(context, 12), 0, dp(context, 12));
            if (builder.h != 0) {
                content.setTextColor(builder.h);
            }
            root.addView(content);
        }
        for (b_2 button : builder.buttons) {
            root.addView(button.a(dialog));
        }
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (builder.m == d_2.BOTTOM_SHEET && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** How a button is laid out: JUSTIFIED spans the dialog's width. */
    public enum a_2 {
        JUSTIFIED
    }

    /** A dialog button: its label, type, alignment and click listener. */
    public static class b_2 {
        private final CharSequence label;
        private final int iconRes;
        private final int backgroundRes;
        private final c_2 type;
        private final a_2 alignment;
        private final DialogInterface.OnClickListener listener;

        /** iconRes and backgroundRes are drawable resources, -1 for none. */
        public b_2(Context context, CharSequence label, int iconRes, int backgroundRes, c_2 type,
                a_2 alignment, DialogInterface.OnClickListener listener) {
            this.label = label;
            this.iconRes = iconRes;
            this.backgroundRes = backgroundRes;
            this.type = type;
            this.alignment = alignment;
            this.listener = listener;
        }

        /** The button's view in the dialog; a click calls the listener with (dialog, which). */
        Button a(final k dialog) {
            Button button = new Button(dialog.getContext());
            button.setText(label);
            if (iconRes != -1) {
                button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
            if (backgroundRes != -1) {
                button.setBackgroundResource(backgroundRes);
            }
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, type.which);
                }
            });
            int width = alignment == a_2.JUSTIFIED
                    ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            button.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            return button;
        }
    }

    /** A button's type; which is the value handed to its listener. */
    public enum c_2 {
        POSITIVE(DialogInterface.BUTTON_POSITIVE);

        public final int which;

        c_2(int which) {
            this.which = which;
        }
    }

    /** The dialog's style. */
    public enum d_2 {
        BOTTOM_SHEET
    }

    /** Builder of the dialog; its fields are set directly. */
    public static class e_2 {
        /** The context the dialog is built in. */
        public Context a;
        /** Title colour (0 keeps the theme's). */
        public int b;
        /** Content text. */
        public CharSequence f;
        /** Title. */
        public CharSequence g;
        /** Content colour (0 keeps the theme's). */
        public int h;
        /** Style. */
        public d_2 m;
        /** Told when the dialog is dismissed. */
        public DialogInterface.OnDismissListener u;

        private final List<b_2> buttons = new ArrayList<>();

        public e_2(Context context) {
            this.a = context;
        }

        /** The builder's buttons, in the order they are shown. */
        public static List<b_2> a(e_2 builder) {
            return builder.buttons;
        }

        /** The theme the dialog is made with: no caller sets one, so always 0, the default. */
        public static int c(e_2 builder) {
            return 0;
        }
    }
}
