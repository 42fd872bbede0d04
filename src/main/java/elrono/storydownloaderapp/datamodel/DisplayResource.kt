package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One size of a media image. The field name equals the JSON key, so Gson (ShortcodeMedia) reads
 * it too.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DisplayResource(
    val src: String? = null,
)
