package app.fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.az.birthdayphotoframes.R;

import app.listeners.DisplayClickListener;

/**
 * Full view of one saved picture, the file at the "PATH" argument. Its button goes back to a fresh
 * My creation screen.
 */
public class FolderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.folder_fragment, container, false);
        ImageView imageView = view.findViewById(R.id.img_full);
        // requireArguments throws if the fragment was made without arguments; decodeFile gives
        // null for an unreadable file, which leaves the view empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(requireArguments().getString("PATH")));
        view.findViewById(R.id.btn_back).setOnClickListener(new DisplayClickListener(this, 1));
        return view;
    }
}
