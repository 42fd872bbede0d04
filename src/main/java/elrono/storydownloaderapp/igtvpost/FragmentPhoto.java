/*
 * Fragment that shows one full-size image, whose address comes from the "picurl" argument. Glide
 * loads the image into fullImage, and a request listener hides the progress spinner whether the
 * load succeeds or fails, so the spinner goes away once the request ends.
 */
package elrono.storydownloaderapp.igtvpost;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import elrono.storydownloaderapp.databinding.FragmentImageBinding;

/**
 * One photo page of FullImageActivity's pager: loads the "picurl" argument and hides the spinner
 * once it has loaded or failed.
 */
public class FragmentPhoto extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentImageBinding binding = FragmentImageBinding.inflate(inflater, container, false);
        // requireArguments throws when the fragment was created without an arguments bundle, so
        // whoever creates this page must supply "picurl".
        Glide.with(this).load(requireArguments().getString("picurl")).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                binding.progressbarCustomimage.setVisibility(View.GONE);
                // Returning false in both callbacks lets Glide carry on as usual, so on success it
                // still puts the drawable into fullImage.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                binding.progressbarCustomimage.setVisibility(View.GONE);
                return false;
            }
        }).into(binding.fullImage);
        return binding.getRoot();
    }
}
