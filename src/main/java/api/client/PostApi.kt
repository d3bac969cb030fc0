/*
 * Retrofit service for posts and their comments, likes and advisories, all keyed by a String
 * post_id in the path. Creating a post sends a caller-built multipart body. Editing a post and
 * adding a comment send message plus the entries of a RequestExtras map as extra form fields.
 * Likes are added by POST and removed by DELETE on the same likes path. Advisories for posts or
 * comments carry an Int kind. Completable calls drop the response, while Single and Observable
 * calls emit it as a JsonNode.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface PostApi {
  /**
   * Sends target_url as a form field on a POST and emits the matching company candidates once.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("/tag_candidate/companies.json")
  fun searchTagCandidateCompanies(@retrofit2.http.Field("target_url") targetUrl: String): Single<JsonNode>

  /**
   * Create a new post.
   */
  @retrofit2.http.POST("/posts.json")
  fun createPost(@retrofit2.http.Body body: MultipartBody): Observable<JsonNode>

  /**
   * Update a post.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/posts/{post_id}.json")
  fun updatePost(
      @retrofit2.http.Path("post_id") postId: String,
      @retrofit2.http.Field("message") message: String,
      @retrofit2.http.FieldMap options: RequestExtras
  ): Observable<JsonNode>

  /**
   * Delete a post by post_id.
   */
  @retrofit2.http.DELETE("/posts/{post_id}.json")
  fun deletePost(@retrofit2.http.Path("post_id") postId: String): Completable

  /**
   * Update post's publicity.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/posts/{post_id}/publicity.json")
  fun updatePostPublicity(@retrofit2.http.Path("post_id") postId: String, @retrofit2.http.Field("publicity") publicity: Int): Completable

  /**
   * Get post by post_id.
   */
  @retrofit2.http.GET("/posts/{post_id}.json")
  fun getPost(@retrofit2.http.Path("post_id") postId: String): Observable<JsonNode>

  /**
   * Create comment by post_id.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("/posts/{post_id}/comments.json")
  fun createComment(
      @retrofit2.http.Path("post_id") postId: String,
      @retrofit2.http.Field("message") message: String,
      @retrofit2.http.FieldMap options: RequestExtras
  ): Observable<JsonNode>

  /**
   * Get comments by post_id.
   */
  @retrofit2.http.GET("/posts/{post_id}/comments.json")
  fun getPostComments(@retrofit2.http.Path("post_id") postId: String): Observable<JsonNode>

  /**
   * Delete a comment by comment_id.
   */
  @retrofit2.http.DELETE("/posts/{post_id}/comments/{comment_id}.json")
  fun deleteComment(@retrofit2.http.Path("post_id") postId: String, @retrofit2.http.Path("comment_id") commentId: String): Completable

  /**
   * Create a new like by post_id.
   */
  @retrofit2.http.POST("/posts/{post_id}/likes.json")
  fun createPostLike(@retrofit2.http.Path("post_id") postId: String): Completable

  /**
   * Delete a like by post_id.
   */
  @retrofit2.http.DELETE("/posts/{post_id}/likes.json")
  fun deletePostLike(@retrofit2.http.Path("post_id") postId: String): Completable

  /**
   * Retrieves the list of likes for a post.
   */
  @retrofit2.http.GET("/posts/{post_id}/likes.json")
  fun getPostLikes(@retrofit2.http.Path("post_id") postId: String): Observable<JsonNode>

  /**
   * Create an advisory for a post.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("/posts/{post_id}/advisories.json")
  fun createPostAdvisory(@retrofit2.http.Path("post_id") postId: String, @retrofit2.http.Field("kind") kind: Int): Completable

  /**
   * Create an advisory for a comment.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("/posts/{post_id}/comments/{comment_id}/advisories.json")
  fun createCommentAdvisory(
      @retrofit2.http.Path("post_id") postId: String,
      @retrofit2.http.Path("comment_id") commentId: String,
      @retrofit2.http.Field("kind") kind: Int
  ): Completable
}
