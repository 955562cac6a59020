package net.jalnero.shadowfax.webserver.plugin

import spray.json.DefaultJsonProtocol

/**
 * The fields of a plugin.json; root is where the plugin's files are served, set when it is found.
 */
case class ParadigmPlugin(main: String,
                          css: Option[String],
                          `type`: Option[String],
                          permissions: Option[List[String]],
                          var root: Option[String])

object ParadigmPluginJsonProtocol extends DefaultJsonProtocol {
  implicit val paradigmPluginFormat = jsonFormat5(ParadigmPlugin)
}
