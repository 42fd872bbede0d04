package elrono.storydownloaderapp.datamodel;

/**
 * The reels media answer for a highlight reel id; same shape as ReelsMedia.
 */
public class ReelsHighlightsMedia extends ReelsMedia {
}
