package api.client

import com.fasterxml.jackson.databind.JsonNode
import rz.v_2
import zb.b_2
import zb.m_2
import zb.s_2

/**
 * Declares the post, comment, like and advisory endpoints; all post routes take the id as a path
 * string.
 */
internal interface PostApi {
  /**
   * Searches company tag candidates for a URL; the URL travels as a form field, not in the path.
   */
  @v00.e_2
  @v00.o_2("/tag_candidate/companies.json")
  fun searchTagCandidateCompanies(@v00.c_2("target_url") targetUrl: String): s_2<JsonNode>

  /**
   * Create a new post.
   */
  @v00.o_2("/posts.json")
  fun createPost(@v00.a_2 body: v_2): m_2<JsonNode>

  /**
   * Update a post.
   */
  @v00.e_2
  @v00.p_2("/posts/{post_id}.json")
  fun updatePost(
      @v00.s_2("post_id") postId: String,
      @v00.c_2("message") message: String,
      @v00.d_2 options: RequestExtras
  ): m_2<JsonNode>

  /**
   * Delete a post by post_id.
   */
  @v00.b_2("/posts/{post_id}.json")
  fun deletePost(@v00.s_2("post_id") postId: String): b_2

  /**
   * Update post's publicity.
   */
  @v00.e_2
  @v00.p_2("/posts/{post_id}/publicity.json")
  fun updatePostPublicity(@v00.s_2("post_id") postId: String, @v00.c_2("publicity") publicity: Int): b_2

  /**
   * Get post by post_id.
   */
  @v00.f_2("/posts/{post_id}.json")
  fun getPost(@v00.s_2("post_id") postId: String): m_2<JsonNode>

  /**
   * Create comment by post_id.
   */
  @v00.e_2
  @v00.o_2("/posts/{post_id}/comments.json")
  fun createComment(
      @v00.s_2("post_id") postId: String,
      @v00.c_2("message") message: String,
      @v00.d_2 options: RequestExtras
  ): m_2<JsonNode>

  /**
   * Get comments by post_id.
   */
  @v00.f_2("/posts/{post_id}/comments.json")
  fun getPostComments(@v00.s_2("post_id") postId: String): m_2<JsonNode>

  /**
   * Delete a comment by comment_id.
   */
  @v00.b_2("/posts/{post_id}/comments/{comment_id}.json")
  fun deleteComment(@v00.s_2("post_id") postId: String, @v00.s_2("comment_id") commentId: String): b_2

  /**
   * Create a new like by post_id.
   */
  @v00.o_2("/posts/{post_id}/likes.json")
  fun createPostLike(@v00.s_2("post_id") postId: String): b_2

  /**
   * Delete a like by post_id.
   */
  @v00.b_2("/posts/{post_id}/likes.json")
  fun deletePostLike(@v00.s_2("post_id") postId: String): b_2

  /**
   * Retrieves the list of likes for a post.
   */
  @v00.f_2("/posts/{post_id}/likes.json")
  fun getPostLikes(@v00.s_2("post_id") postId: String): m_2<JsonNode>

  /**
   * Create an advisory for a post.
   */
  @v00.e_2
  @v00.o_2("/posts/{post_id}/advisories.json")
  fun createPostAdvisory(@v00.s_2("post_id") postId: String, @v00.c_2("kind") kind: Int): b_2

  /**
   * Create an advisory for a comment.
   */
  @v00.e_2
  @v00.o_2("/posts/{post_id}/comments/{comment_id}/advisories.json")
  fun createCommentAdvisory(
      @v00.s_2("post_id") postId: String,
      @v00.s_2("comment_id") commentId: String,
      @v00.c_2("kind") kind: Int
  ): b_2
}
