package ir.velnotec.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ir.velnotec.R;

/**
 * An activity that shows one fragment in its single container, R.id.activity_content. The
 * fragment comes from createFragment and is added only when the container is empty, so a
 * recreated activity keeps the one the fragment manager restored.
 */
public abstract class SingleFragmentActivity extends AppCompatActivity {

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.activity_content) == null) {
            fm.beginTransaction().add(R.id.activity_content, createFragment()).commit();
        }
    }
}
