/*
 * Holds pagination data read from has_next_page and end_cursor: a flag and a cursor string.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing key leaves null, so a null hasNextPage is not the same as false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PageInfo(
    @JsonProperty("has_next_page")
    val hasNextPage: Boolean? = null,

    @JsonProperty("end_cursor")
    val endCursor: String? = null
)
