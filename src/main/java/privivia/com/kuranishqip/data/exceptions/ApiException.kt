/*
 * Exception carrying the message built from a failed HTTP response.
 */
package privivia.com.kuranishqip.data.exceptions

import java.io.IOException

class ApiException(message: String): IOException(message)
