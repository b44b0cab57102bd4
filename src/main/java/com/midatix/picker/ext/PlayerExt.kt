/*
 * Data-binding adapter for the app:play attribute that loads a Uri into a PlayerView. For each
 * non-null value it stops and releases the view's current player, builds a new ExoPlayer, turns on
 * the controller and prepares the media. A null Uri leaves the view and its player unchanged.
 */
package com.midatix.picker.ext

import android.net.Uri
import androidx.databinding.BindingAdapter
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@BindingAdapter("app:play")
internal fun PlayerView.play(file: Uri?) {
    if(file != null) {
        // Release the previously attached player before creating a new one
        player?.run {
            stop()
            release()
        }
        var player = ExoPlayer.Builder(context).build()
        val isPlaying = player.playWhenReady
        player.playWhenReady = isPlaying
        controllerAutoShow = true
        controllerHideOnTouch = true
        setPlayer(player)
        useController = true
        val mediaItem = MediaItem.Builder().setUri(file).build()
        // Set after the player is attached, so the media is prepared but waits for the user to
        // press play.
        player.playWhenReady = false
        player.setMediaItem(mediaItem)
        player.prepare()
    }
}
