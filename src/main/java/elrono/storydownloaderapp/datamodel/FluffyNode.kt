package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A caption node; text is null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FluffyNode(
    val text: String? = null,
)
