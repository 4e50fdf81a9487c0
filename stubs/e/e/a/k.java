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
        setOnCancelListener(cancelListener);
    }

    /** Lays out the builder's title, content and buttons in the dialog. Call before show(). */
    public static void a(k dialog, e_2 builder) {
        Context context = dialog.getContext();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 24);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(builder.g);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(builder.b);
        root.addView(title);
        TextView content = new TextView(context);
        content.setText(builder.f);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.setPadding(0, dp(context, 12), 0, dp(context, 12));
        content.setTextColor(builder.h);
        root.addView(content);
        for (b_2 button : builder.buttons) {
            root.addView(button.a(dialog));
        }
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (builder.m == d_2.BOTTOM_SHEET) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** How a button is laid out. */
    public enum a_2 {
        JUSTIFIED
    }

    /** A dialog button: its label, type and click listener; the only caller passes no icon and no
     *  background (-1) and the JUSTIFIED alignment, so it spans the dialog's width. */
    public static class b_2 {
        private final CharSequence label;
        private final c_2 type;
        private final DialogInterface.OnClickListener listener;

        public b_2(Context context, CharSequence label, int iconRes, int backgroundRes, c_2 type,
                a_2 alignment, DialogInterface.OnClickListener listener) {
            this.label = label;
            this.type = type;
            this.listener = listener;
        }

        /** The button's view in the dialog; a click calls the listener with (dialog, which). */
        Button a(final k dialog) {
            Button button = new Button(dialog.getContext());
            button.setText(label);
            button.setOnClickListener(v -> listener.onClick(dialog, type.which));
            button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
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
        /** Title colour. */
        public int b;
        /** Content text. */
        public CharSequence f;
        /** Title. */
        public CharSequence g;
        /** Content colour. */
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
