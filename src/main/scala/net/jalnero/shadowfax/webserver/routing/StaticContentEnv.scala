/*
 * Derives static-content and plugin directory paths from the "easy-rest.rootpath" system property,
 * computing every value once when the object is first used.
 */
package net.jalnero.shadowfax.webserver.routing

import java.io.File
import com.typesafe.config.ConfigFactory

object StaticContentEnv {
  /**
   * An unset property yields null, so derived paths begin with the text "null".
   */
  val EASY_REST_ROOT_PATH = System.getProperty("easy-rest.rootpath")
  val STATIC_BASE_DIR = EASY_REST_ROOT_PATH + "/static"

  val SLIPSTREAM_NAME = "slipstream"
  val SLIPSTREAM_ROOT = EASY_REST_ROOT_PATH + "/" + SLIPSTREAM_NAME
  /**
   * Checked once at initialization; a later-created directory stays unseen.
   */
  val SLIPSTREAM_EXIST = new File(SLIPSTREAM_ROOT).exists()
  val SLIPSTREAM_PUBLIC = EASY_REST_ROOT_PATH + "/" + SLIPSTREAM_NAME + "/public"

  val PLUGIN_DIR_NAME = "installed_plugins"
  val SLIPSTREAM_PLUGIN_DIR = SLIPSTREAM_ROOT + "/public/" + PLUGIN_DIR_NAME
  val SPACE_PLUGIN_DIR = STATIC_BASE_DIR + "/js-ui-base/" + PLUGIN_DIR_NAME

  private val easyRestConfig = ConfigFactory.load().getObject("easy-rest").toConfig
}
