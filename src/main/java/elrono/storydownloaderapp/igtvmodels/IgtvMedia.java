package elrono.storydownloaderapp.igtvmodels;

import elrono.storydownloaderapp.datamodel.instawithlogin.ModelInstaWithLogin;

/**
 * The media info answer for an IGTV video: {items: [...]}, as ModelInstaWithLogin.
 */
public class IgtvMedia extends ModelInstaWithLogin {
}
