package app.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.StringDecoder;

import ir.velnotec.R;

/**
 * A chapter's story page, opened by the chapter pages with one int argument: the chapter 1..6, or
 * 1001/1002 for the two special entries.
 */
public class CategoryFragment extends Fragment {
    public int category;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        category = requireArguments().getInt(StringDecoder.decode(-56742175608672L));
        ((TextView) view.findViewById(R.id.category_number)).setText(String.valueOf(category));
        return view;
    }
}
