/*
 * Serves two GET endpoints. One returns the list of plugin descriptors as JSON and the other
 * returns a merged schema wrapped as a module. Both are built from two sources: plugin directories
 * under the environment root, and jars on the classpath that carry a web.json. getSchema runs once
 * while the trait initializes, and its result is held in schemaStr. getPlugins builds its list
 * lazily under a lock and keeps it in pluginsCache. Both methods rely on getPluginDirectories,
 * whose folder layout depends on production mode.
 */
package net.jalnero.shadowfax.webserver.routing

import java.io.File
import java.nio.file.Paths
import java.util.jar.JarFile

import net.jalnero.easyrest.core.EasyRestEnvironment
import net.jalnero.easyrest.rest.EasyRestRoutingDSL
import net.jalnero.shadowfax.webserver.plugin.{ParadigmPluginJsonProtocol, ParadigmPlugin}
import com.typesafe.scalalogging.LazyLogging
import spray.json.{JsNumber, JsObject, JsArray, _}
import spray.routing._

import scala.collection.JavaConversions._
import scala.collection.mutable.ArrayBuffer
import scala.io.Source

trait PluggableRouting extends EasyRestRoutingDSL with LazyLogging {

  import ParadigmPluginJsonProtocol._

  /**
   * Computed once at initialization, so later edits to any schema.json are not served until
   * restart.
   */
  val schemaStr = getSchema

  getPlugins()

  val pluggableRouting =
    get {
      path(ROUTING_PREFIX / ROUTING_DATA_PREFIX / "pluginmgt:plugins") {
        complete(
          getPlugins.toJson.toString
        )
      } ~
        path(ROUTING_PREFIX / ROUTING_DATA_PREFIX / "pluginmgt:schema") {
          // Returns the same prebuilt string on every request.
          complete(
            schemaStr
          )
        }
    }

  /**
   * Null means not yet loaded; volatile lets readers outside the lock see the finished array.
   */
  @volatile var pluginsCache: Array[ParadigmPlugin] = null

  def getSchema(): String = {
    var rootDirPath: String = null
    if (EasyRestEnvironment.isProductionMode) {

      // In production the plugin folders sit in a web directory next to the root path; otherwise
      // they sit directly under it.
      rootDirPath = Paths.get(EasyRestEnvironment.rootPath + "/../web").normalize().toString

    } else {

      rootDirPath = Paths.get(EasyRestEnvironment.rootPath).normalize().toString

    }

    val pluginDirs = getPluginDirectories(rootDirPath)

    val schemaArr = new ArrayBuffer[JsObject]()

    for (pluginDir <- pluginDirs) {
      // Directories without a schema.json, or with an empty one, add nothing to the schema.
      if (new File(pluginDir.getAbsolutePath + "/schema.json").exists()) {

        val schemaFile = Source.fromFile(pluginDir.getAbsolutePath + "/schema.json", "utf8")
        val source: String = try schemaFile.mkString finally schemaFile.close()

        if (source != null && source != "") {

          logger.info("loading schema segment from directory: " + pluginDir.getAbsolutePath)

          val schemaSegment = source.parseJson.asJsObject

          schemaArr += schemaSegment

        }
      }
    }

    // this is where we need to do classpath scanning
    val resources = getClass.getClassLoader().getResources("web.json")

    for (resource <- resources if resource.getProtocol == "jar") {

      try {
        val fullPath = resource.getPath
        // Only jar URLs get here, for example "file:/opt/app/x.jar!/web.json"; dropping 5 leading
        // and 10 trailing characters gives "/opt/app/x.jar".
        val jarFilePath = fullPath.substring(5, fullPath.length - 10) // remove "file:" prefix and "!/web.json" suffix
        val jarFile = new JarFile(jarFilePath)

        var webCtx : String = null
        val jarEntriesEnum = jarFile.entries()

        // Stops at the first entry under web/ other than web/ itself, and takes its name without
        // the prefix and last character as the context, for example "web/admin/" gives "admin".
        for (entry <- jarEntriesEnum if webCtx == null) {
          if (entry.getName.startsWith("web/")) {

            if (!entry.getName.equals("web/")) {
              webCtx = entry.getName.substring(4, entry.getName.length - 1)
            }

          }
        }
        jarFile.close()

        // Looked up through the class loader rather than this jar, so the first classpath match
        // for that context path is used.
        val schemaRes = getClass.getClassLoader.getResourceAsStream("web/" + webCtx + "/plugins/schema.json")

        if (schemaRes != null) {

          try {

            logger.info("loading schema from classpath: " + ("web/" + webCtx + "/plugins"))

            val source: String = Source.fromInputStream(schemaRes).mkString

            val schemaSegment = source.parseJson.asJsObject

            schemaArr += schemaSegment

          } finally {

            schemaRes.close()

          }

        }

      } // try

    }

    // Orders segments by their numeric "index" field, with missing indexes sorting as 0. A
    // non-numeric index throws ClassCastException.
    val arr = schemaArr.sortBy(schema => {
      val indexSeq = schema.getFields("index")
      if (indexSeq == null || indexSeq.length == 0)
        0
      else
        indexSeq(0).asInstanceOf[JsNumber].value.intValue()
    })

    val jsArr = new JsArray(arr.toList)

    "define(function(){\n\treturn " + jsArr.prettyPrint + ";\n})"
  }

  def getPlugins(): Array[ParadigmPlugin] = {

    // Double-checked locking on this instance: the second null test stops a thread that waited on
    // the lock from rebuilding the list.
    if (pluginsCache == null) {
      synchronized {
        if (pluginsCache == null) {

          var rootDirPath: String = null
          if (EasyRestEnvironment.isProductionMode) {

            rootDirPath = Paths.get(EasyRestEnvironment.rootPath + "/../web").normalize().toString

          } else {

            rootDirPath = Paths.get(EasyRestEnvironment.rootPath).normalize().toString

          }

          val pluginsArr = ArrayBuffer[ParadigmPlugin]()

          val pluginDirs = getPluginDirectories(rootDirPath)

          for (pluginDir <- pluginDirs) {

            logger.info("loading plugins from directory: "+pluginDir.getAbsolutePath)

            // No existence check is needed here because getPluginDirectories only returns folders
            // that contain plugin.json.
            val pluginFile = Source.fromFile(pluginDir.getAbsolutePath + "/plugin.json", "utf8")
            val source: String = try pluginFile.mkString finally pluginFile.close()

            val paradigmPlugin = source.parseJson.convertTo[ParadigmPlugin]
            // The root is the enclosing folder name plus "/plugins", for example
            // ".../admin/plugins" gives "admin/plugins". In development the parent is
            // resources/web/<name>, which yields the same form.
            paradigmPlugin.root = Some(pluginDir.getParentFile.getName + "/plugins")

            pluginsArr += paradigmPlugin

          }

          // this is where we need to do classpath scanning
          val resources = getClass.getClassLoader().getResources("web.json")

          for (resource <- resources if resource.getProtocol == "jar") {

            try {
              val fullPath = resource.getPath
              val jarFilePath = fullPath.substring(5, fullPath.length - 10) // remove "file:" prefix and "!/web.json" suffix
              val jarFile = new JarFile(jarFilePath)

              var webCtx : String = null
              val jarEntriesEnum = jarFile.entries()

              for (entry <- jarEntriesEnum if webCtx == null) {
                if (entry.getName.startsWith("web/")) {

                  if (!entry.getName.equals("web/")) {
                    webCtx = entry.getName.substring(4, entry.getName.length - 1)
                  }

                }
              }
              jarFile.close()

              val pluginRes = getClass.getClassLoader.getResourceAsStream("web/" + webCtx + "/plugins/plugin.json")

              if (pluginRes != null) {

                try {

                  logger.info("loading plugins from classpath: " + ("web/" + webCtx + "/plugins"))

                  val source: String = Source.fromInputStream(pluginRes).mkString

                  val paradigmPlugin = source.parseJson.convertTo[ParadigmPlugin]
                  // Jar plugins take their root from the context name found in the jar.
                  paradigmPlugin.root = Some(webCtx + "/plugins")

                  pluginsArr += paradigmPlugin

                } finally {

                  pluginRes.close()

                }

              }

            } // try

          }

          // Published only once fully built, so readers never see a partial list.
          pluginsCache = pluginsArr.toArray

        }
      }
    }

    pluginsCache

  }

  private def getPluginDirectories(rootDirPath: String): Array[File] = {

    val rootDir = new File(rootDirPath)

    // Only immediate subdirectories of the root that hold a web.json count as plugin candidates.
    val webDirs = for (dir <- rootDir.listFiles if dir.isDirectory && new File(dir.getAbsolutePath + "/web.json").exists()) yield dir

    if (EasyRestEnvironment.isProductionMode) {

      // Production layout: the plugin folder is <dir>/plugins, and it is kept only if it has a
      // plugin.json.
      for (dir <- webDirs if new File(dir.getAbsolutePath + "/plugins/plugin.json").exists()) yield new File(dir.getAbsolutePath + "/plugins")

    } else {

      // Development layout: the plugin folder is <dir>/resources/web/<dir name>/plugins, again
      // kept only if it has a plugin.json.
      for (dir <- webDirs if new File(dir.getAbsolutePath + "/resources/web/" + dir.getName + "/plugins/plugin.json").exists()) yield new File(dir.getAbsolutePath + "/resources/web/" + dir.getName + "/plugins/")

    }

  }

}
