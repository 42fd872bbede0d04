/*
 * Fetches the home timeline of the account whose session cookie is sent, using the web GraphQL
 * endpoint, and turns the JSON into ModelFeed and ModelFeedTwo objects. getUserFeed builds the
 * query URL. fetchResponseBody checks reachability and sends a GET with the cookie read from
 * InstaExtraHelper. buildResultString reads the body and unzips it when the server answers with
 * gzip. Errors never propagate: network failures come back as null or a sentinel string, and parse
 * failures leave getUserFeed returning whatever it had filled in so far.
 */
package elrono.storydownloaderapp.timefeed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import elrono.storydownloaderapp.InstaExtraHelper
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.zip.GZIPInputStream
import org.json.JSONArray
import org.json.JSONObject

class InstaUtils(private val context: Context) {
    private var cookies: String? = null

    /**
     * Returns the body on HTTP 200, the literal "NOINTERNET" when the reachability check fails,
     * and null on any thrown error. Non-200 statuses are turned into an exception below so they
     * land in the generic catch.
     */
    private fun fetchResponseBody(url: String): String? {
        var urlConnection: HttpURLConnection? = null
        try {
            if (!isInternetAvailable()) {
                (context as? Activity)?.runOnUiThread {
                    Toast.makeText(context, "Internet is not available", Toast.LENGTH_SHORT).show()
                }
                return "NOINTERNET"
            }
            urlConnection = URL(url).openConnection() as HttpURLConnection
            urlConnection?.requestMethod = "GET"
            // Because gzip is requested, buildResultString has to check Content-Encoding and
            // unwrap the stream itself.
            urlConnection?.setRequestProperty("accept-encoding", "gzip") // accept GZIP encoding from the server
            urlConnection?.setRequestProperty("x-ig-capabilities", "3w==")
            urlConnection?.setRequestProperty("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6")
            urlConnection?.setRequestProperty("User-Agent",
                    "Instagram 128.0.0.19.128 (Linux; Android 8.0; ANE-LX1 Build/HUAWEIANE-LX1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.109 Mobile Safari/537.36")
            urlConnection?.setRequestProperty("Accept", "*/*")
            urlConnection?.setRequestProperty("Referer", "https://www.instagram.com/")
            urlConnection?.setRequestProperty("authority", "i.instagram.com/")
            // The cookie is rebuilt from InstaExtraHelper on every request, so a changed session
            // takes effect on the next call without touching this class.
            val cookieStr = "ds_user_id=" + InstaExtraHelper.getDs_userId()  + "; " + "sessionid=" +  InstaExtraHelper.getSessionid()  + ";"
            urlConnection?.setRequestProperty("Cookie", cookieStr)
            // Reading responseCode is what actually connects and sends the request.
            val statusCode = urlConnection?.responseCode
            if (statusCode != HttpURLConnection.HTTP_OK) {
                throw Exception("NOT_OK-" + urlConnection?.responseMessage)
            }

            // read the response body as a string
            return buildResultString(urlConnection!!)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            println(e)
        } finally {
            // Runs on every path, including the early return, where urlConnection is still null
            // and the safe call does nothing.
            urlConnection?.disconnect()
        }
        return null

    }



    /**
     * Loads one page of the timeline: the first page when cursor is null, otherwise the page after
     * that cursor. The endCursor of a returned model can serve as the next cursor while
     * hasNextPage is true. Any network or parse failure is caught, so the result is never null but
     * may hold only defaults or a partial feedItems list.
     */
    fun getUserFeed(cursor: String? = null): ModelFeed {
        var url: String =
                InstaExtraHelper.WEBURL + "graphql/query/?query_hash=be74df6f00b60e676929508979bee98c&variables={\"cached_feed_item_ids\":[],\"fetch_media_item_count\":12,\"fetch_comment_count\":4,\"fetch_like\":3,\"has_stories\":false,\"has_threaded_comments\":true}"
        if (cursor != null){
            // The cursor is spliced in by plain text replacement of the {0} marker; for example,
            // cursor abc yields "fetch_media_item_cursor":"abc".
            url = InstaExtraHelper.WEBURL + "graphql/query/?query_hash=be74df6f00b60e676929508979bee98c&variables={\"cached_feed_item_ids\":[],\"fetch_media_item_count\":12,\"fetch_media_item_cursor\":\"{0}\",\"fetch_comment_count\":4,\"fetch_like\":3,\"has_stories\":false,\"has_threaded_comments\":true}".replace("{0}",cursor)
        }

        val model: ModelFeed = ModelFeed()

        try {
            // A null or "NOINTERNET" result cannot be parsed as JSON, so the constructor below
            // throws and control jumps to the catch with an unfilled model.
            val result: String? = fetchResponseBody(url)

            // Create JSON object from content
            val root: JSONObject = JSONObject(result)
            model.hasNextPage = root.getJSONObject("data")
                    .getJSONObject("user")
                    .getJSONObject("edge_web_feed_timeline")
                    .getJSONObject("page_info")
                    .getBoolean("has_next_page")

            model.endCursor = root.getJSONObject("data")
                    .getJSONObject("user")
                    .getJSONObject("edge_web_feed_timeline")
                    .getJSONObject("page_info")
                    .getString("end_cursor")

            model.userId = root.getJSONObject("data")
                    .getJSONObject("user")
                    .getString("id")

            model.userName = root.getJSONObject("data")
                    .getJSONObject("user")
                    .getString("username")

            model.userProfilePicture = root.getJSONObject("data")
                    .getJSONObject("user")
                    .getString("profile_pic_url")

            // get feed items
            val feedItems: JSONArray = root.getJSONObject("data")
                    .getJSONObject("user")
                    .getJSONObject("edge_web_feed_timeline")
                    .getJSONArray("edges")
            // The list is assigned before the loop, so if parsing throws midway, the items added
            // so far stay in the returned model.
            model.feedItems = ArrayList<ModelFeedTwo>()

            for (i in 0 until feedItems.length()) {
                val item: ModelFeedTwo = ModelFeedTwo()
                val feedItem: JSONObject = feedItems.getJSONObject(i).getJSONObject("node")
                item.__typename = feedItem.getString("__typename")
                // Suggested-user units are skipped rather than parsed as posts, so feedItems
                // positions do not line up with edges indices.
                if (item.__typename.equals("GraphSuggestedUserFeedUnit")){
                    continue
                }

                item.dimenHeight =  feedItem.getJSONObject("dimensions").getInt("height")
                item.dimenWidth =  feedItem.getJSONObject("dimensions").getInt("width")
                item.id = feedItem.getString("id")
                item.isVideo = feedItem.getBoolean("is_video")

                // isVideo has just been set from getBoolean, so the !! cannot fail here. Videos
                // take video_url as their source and photos take display_url.
                if(item.isVideo!!){
                    item.sourceUrl =  feedItem.getString("video_url")
                } else {
                    item.sourceUrl =  feedItem.getString("display_url");
                }
                // The thumbnail is the first display_resources entry; an empty array throws and
                // ends parsing of the whole page.
                item.thumbnailUrl =  feedItem.getJSONArray("display_resources")
                        .getJSONObject(0)
                        .getString("src");

                val captionEdges = feedItem.getJSONObject("edge_media_to_caption").getJSONArray("edges");
                // Only the first caption edge is used; posts without a caption leave text at its
                // default.
                if (captionEdges.length() > 0) {
                    item.text = captionEdges.getJSONObject(0).getJSONObject("node").getString("text");
                }

                item.timestamp =  feedItem.getLong("taken_at_timestamp");
                item.userId =  feedItem.getJSONObject("owner").getString("id");
                item.userName =  feedItem.getJSONObject("owner").getString("username");
                item.fullName =  feedItem.getJSONObject("owner").getString("full_name");
                item.userProfilePicture =  feedItem.getJSONObject("owner").getString("profile_pic_url");
                item.liked =  feedItem.getBoolean("viewer_has_liked");
                item.saved =  feedItem.getBoolean("viewer_has_saved");
                item.commentCount = feedItem.getJSONObject("edge_media_preview_comment").getInt("count")
                item.shortcode = feedItem.getString("shortcode")
                item.likeCount =  feedItem.getJSONObject("edge_media_preview_like").getInt("count");
                item.feedNodeModel = ArrayList<ModelFeedTwo>()
                // Carousel posts get one child ModelFeedTwo per slide, holding only the type, id,
                // video flag and URLs. Other posts keep an empty feedNodeModel list.
                if (item.__typename.equals("GraphSidecar")){
                    val feedItemsNode : JSONArray = feedItem.getJSONObject("edge_sidecar_to_children")
                            .getJSONArray("edges")

                    for (j in 0 until feedItemsNode.length() ) {
                        val feedItemNode :  ModelFeedTwo = ModelFeedTwo()
                        val fItem: JSONObject = feedItemsNode.getJSONObject(j).getJSONObject("node")
                        feedItemNode.__typename = fItem.getString("__typename")
                        feedItemNode.id = fItem.getString("id")
                        feedItemNode.isVideo = fItem.getBoolean("is_video")
                        if(feedItemNode.isVideo!!){
                            feedItemNode.sourceUrl =  fItem.getString("video_url")
                        } else {
                            feedItemNode.sourceUrl =  fItem.getString("display_url");
                        }
                        feedItemNode.thumbnailUrl =  fItem.getJSONArray("display_resources")
                                .getJSONObject(0)
                                .getString("src");
                        item.feedNodeModel?.add(feedItemNode)

                    }
                }

                model.feedItems?.add(item)
            }
        } catch (e: Exception) {
            println(e)
        }

        return model
    }

    /**
     * Reads the whole body into one string. readLine drops line breaks, so lines are joined
     * directly; for example, "{" and "}" become "{}".
     */
    fun buildResultString(httpconn: HttpURLConnection): String {
        var reader: BufferedReader
        reader = BufferedReader(InputStreamReader(httpconn.inputStream))

        val encoding = httpconn.getContentEncoding()
        // When the server honoured the gzip request, the raw stream is compressed and must be
        // wrapped in GZIPInputStream before decoding.
        if ("gzip" == encoding)  // parse GZIP
        {
            reader = BufferedReader(InputStreamReader(GZIPInputStream(httpconn.inputStream)))
        }

        val buffer = StringBuffer()

        // load response data into a string
        while (true) {
            val line = reader.readLine() ?: break
            buffer.append(line)
        }

        // return json data as string
        return buffer.toString()

    }

    /**
     * Checks reachability by resolving a host name, and any exception from the lookup yields
     * false. On the main thread Android rejects the blocking lookup with an exception, which this
     * also reports as false.
     */
    private fun isInternetAvailable(): Boolean {
        return try {
            val ip = InetAddress.getByName("google.com")
            !ip.equals("")
        } catch (e: Exception) {
            false
        }
    }
}
