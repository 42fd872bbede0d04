package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A tagged-user node; user is null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TentacledNode(
    val user: NodeOwner? = null,
)
