package net.jalnero.shadowfax.webserver.plugin

import java.io.{File, FileFilter, FilenameFilter}

import net.jalnero.shadowfax.webserver.plugin.ParadigmPluginJsonProtocol._
import net.jalnero.shadowfax.webserver.routing.StaticContentEnv.{SLIPSTREAM_PLUGIN_DIR, PLUGIN_DIR_NAME, SPACE_PLUGIN_DIR}
import spray.json._

import scala.collection.mutable.ArrayBuffer
import scala.io.Source

/**
  * Paradigm UI folder structure relevant for Plugins:
    ui/
    slipstream/
      public/
        installed_plugins/
            <list of all plugins used in Slipstream>
    js-ui-base/
      installed_plugins/
        <list of all plugins used in Space>

  Example of installed_plugins directory contents:

    installed_plugins/
      SpacePlugin-Example1/
        plugin.js
        plugin.json
        <all other files used in the plugin>
      SpacePlugin-Example2/
        plugin.js
        plugin.json
        <all other files used in the plugin>

   The plugin.json file may have contents like the below:

     {
       main: "plugin.js",
       css: "plugin.css",
       type: "CRUD",
       permissions: ["view_logs"]
     }
 */
object ParadigmPluginMgt {

  @volatile var pluginsCache:Array[ParadigmPlugin] = null

  /**
    * If pluginsCache is null, this function will create the array of plugins and set the result in pluginsCache.
    * Else, this function will return pluginsCache
    *
    * Note: this function is thread-safe
    *
    * @return Array[ParadigmPlugin] -- returns all installed plugins
    */
  def getPlugins() = {

    // Note: there is a performance reason for checking pluginsCache twice
    //    If the pluginCache is already set, there is no need to synchronize.
    //    It is more costly to enter a synchronized function.
    if(pluginsCache == null) {
      // Locks on the ParadigmPluginMgt object, so only one caller at a time can build the list.
      synchronized {
        // Checked again because another thread may have filled the cache while this one waited for
        // the lock.
        if(pluginsCache == null) {    // double-checking: better safe than sorry
          val pluginsArr = ArrayBuffer[ParadigmPlugin]()
          val pluginDirs = getPluginDirectories

          pluginDirs foreach { pluginDir =>
            // A missing, unreadable or malformed plugin.json throws out of this method, and
            // pluginsCache stays null, so the next call scans again.
            val pluginFile = Source.fromFile(pluginDir.getAbsolutePath + "/plugin.json", "utf8")
            val source = try pluginFile.mkString finally pluginFile.close()
            val paradigmPlugin = source.parseJson.convertTo[ParadigmPlugin]
            // Relative root, e.g. "installed_plugins/SpacePlugin-Example1". Slipstream and Space
            // plugins get the same prefix.
            paradigmPlugin.root = Some(PLUGIN_DIR_NAME + "/" + pluginDir.getName)
            pluginsArr += paradigmPlugin
          }

          // Assigned only after every directory has parsed, so a failed scan leaves no partial
          // list behind.
          pluginsCache = pluginsArr.toArray
        }
      }
    }

    pluginsCache
  }

  private def getPluginDirectories: Array[File] = {
    val slipstreamDirs = getPluginDirectories(SLIPSTREAM_PLUGIN_DIR)
    val spaceDirs = getPluginDirectories(SPACE_PLUGIN_DIR)
    // Slipstream plugins come first in the result, then Space plugins.
    slipstreamDirs ++ spaceDirs
  }

  private def getPluginDirectories(rootDir: String): Array[File] = {
    val pluginDir = new File(rootDir)
    // only directories that contain exactly one plugin.json count as plugins
    val pluginDirs = pluginDir.listFiles( new FileFilter {
      override def accept(file: File): Boolean = {
        if (file.isDirectory) {
          val pluginFiles = file.listFiles(new FilenameFilter {
            override def accept(file: File, s: String): Boolean = {
              s == "plugin.json"
            }
          })
          if (pluginFiles.length == 1) true
          else false
        } else false
      }
    })

    // listFiles returns null when rootDir is missing or not a directory, so that tree contributes
    // no plugins.
    if(pluginDirs == null) Array()
    else pluginDirs
  }
}
