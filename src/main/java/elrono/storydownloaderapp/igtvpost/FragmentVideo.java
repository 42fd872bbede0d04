/*
 * Fragment that plays one video, given by the "vidurl" argument, with ExoPlayer. The player is
 * built and prepared when the view is created, but it starts only when the play overlay is tapped.
 * Pausing the fragment pauses playback and shows the overlay again, and destroying the view
 * releases the player.
 */
package elrono.storydownloaderapp.igtvpost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import elrono.storydownloaderapp.databinding.FragmentVideoBinding;

/**
 * One video page of FullImageActivity's pager: prepares the "vidurl" argument and plays it when
 * the play button is tapped. Leaving the page pauses it.
 */
public class FragmentVideo extends Fragment {

    FragmentVideoBinding binding;
    ExoPlayer player;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        player = new ExoPlayer.Builder(requireContext()).build();
        binding.videoFullScreenPlayer.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(requireArguments().getString("vidurl", "")));
        player.prepare();
        binding.imgVideo.setOnClickListener(v -> {
            binding.imgVideo.setVisibility(View.GONE);
            player.play();
        });
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
        // Showing the overlay again means the next tap resumes playback from where it was paused,
        // because the player keeps its prepared media.
        binding.imgVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player.release();
    }
}
