/* Stand-in for the easy-rest framework, which no registry serves here: the YANG data media type. */
package net.jalnero.easyrest.mimetype

import spray.http.{MediaType, MediaTypes}

object YangMediaType {
  val YangDataMediaType = MediaTypes.register(MediaType.custom("application", "yang.data+json"))
}
