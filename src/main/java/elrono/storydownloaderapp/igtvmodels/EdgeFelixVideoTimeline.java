package elrono.storydownloaderapp.igtvmodels;

/**
 * One page of a user's IGTV videos; same shape as EdgeOwnerToTimelineMedia.
 */
public class EdgeFelixVideoTimeline extends EdgeOwnerToTimelineMedia {
}
