package dlight.cariq.com.demo.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import dlight.cariq.com.demo.R;

/**
 * Dialog asking for one value about a challenge. Subclasses fill in the title, unit and icon after
 * super.onCreate, and decide in submitValue what the entered value does.
 */
public abstract class ChallengeTargetDialog extends Dialog {

    protected Context context;
    protected EditText etValue;

    public ChallengeTargetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_challenge_target);
        etValue = findViewById(R.id.etValue);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitValue();
            }
        });
    }

    protected abstract void submitValue();
}
