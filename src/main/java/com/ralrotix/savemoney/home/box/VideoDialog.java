/*
 * The host sets the URL before the dialog is shown. onCreate then wires both the close button and
 * playback completion to dismiss and starts playback at once.
 */
package com.ralrotix.savemoney.home.box;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.savemoney.R;

/**
 * Plays the box home's intro video (an .mp4 URL) full width; the close button or the end of the
 * video dismisses it.
 */
public class VideoDialog extends BaseDialog {
    private String videoUrl;
    private VideoView videoView;

    public VideoDialog(Context context) {
        super(context);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video);
        setCancelableAndOutside(true);
        videoView = findViewById(R.id.video_view);
        View close = findViewById(R.id.video_close);
        close.setOnClickListener(v -> dismiss());
        videoView.setOnCompletionListener(mp -> dismiss());
        // videoUrl is read here, so setVideoUrl must be called before the dialog is created.
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    @Override
    public void dismiss() {
        // videoView is null until onCreate runs, so dismissing a dialog that was never shown skips
        // the stop. Otherwise playback stops before the window goes, whichever path triggered the
        // dismiss.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.dismiss();
    }
}
