/*
 * Sealed outcome of a load: Success and Expired carry data, Error carries a Throwable, Empty
 * carries nothing. fromResponse maps a Retrofit Response onto these cases, and toString gives a
 * short label for each.
 */
package data.state

import retrofit2.Response

sealed class Resource<R> {
  data class Success<T>(val data: T) : Resource<T>()
  data class Expired<T>(val data: T) : Resource<T>()
  data class Error<T>(val exception: Throwable) : Resource<T>()
  class Empty<T> : Resource<T>()

  companion object {
    fun <T> fromResponse(response: Response<T>): Resource<T> {
      return if (response.isSuccessful) {
        val data = response.body()
        //HTTP 204 no content
        if (data == null || response.code() == 204) {
          Empty()
        } else {
          Success(data = data)
        }
      } else {
        // Error text prefers the error body, then the HTTP status message, then "unknown error";
        // reading string() consumes the body.
        var errorMsg: String? = response.errorBody()?.string()
        if (errorMsg.isNullOrEmpty()) {
          errorMsg = response.message()
        }
        Error(exception = IllegalAccessError(errorMsg ?: "unknown error"))
      }
    }

    fun <T> error(error: Throwable): Error<T> {
      return Error(exception = error)
    }
  }

  override fun toString(): String {
    return when (this) {
      is Success -> "Success[data=${this.data}]"
      is Expired -> "Expired[data=${this.data}]"
      is Error -> "Error[exception=${this.exception}]"
      is Empty -> "Empty"
    }
  }

}
