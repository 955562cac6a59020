/*
 * Builds one spray Route for static web content, placing authenticated, uncached routes for files
 * marked as protected ahead of plain file serving. serverStatic reads the "protected-files" array
 * from web.json descriptors in subdirectories of the web root, and from web.json resources inside
 * jars. It turns each entry into a route through indexRouting for disk files or
 * indexRoutingClassPath for classpath files; for jars, getJarCtx supplies the context name. These
 * routes are chained with ~, then directory serving wrapped in instrument, then classpath "web"
 * resources. staticRouting runs this scan once, when the trait is initialised.
 */
package net.jalnero.shadowfax.webserver.routing

import java.io.File
import java.nio.file.Paths
import java.util.jar.JarFile

import com.typesafe.scalalogging.LazyLogging
import net.jalnero.easyrest.core.{EasyRestActionSystem, EasyRestEnvironment}
import net.jalnero.easyrest.rest.EasyRestRoutingDSL
import net.jalnero.shadowfax.webserver.auth.WebAuthenticator
import spray.http.HttpHeaders.RawHeader
import spray.json.{JsObject, JsArray, JsString}
import spray.routing.Route

import scala.collection.JavaConversions._
import spray.json._

/**
  *
  * This directive is used to set up routines which will serve static resources such like js, css, html, image and text files
  *
  * Basically there are two types here. One is from directory according to your url.
  * The other one is from some resource directory.
  *
  *
  */

trait StaticRouting extends EasyRestRoutingDSL with DevelopmentDirective with EasyRestInstrumentDirective with LazyLogging {

  /**
   * Takes a jar URL path such as "file:/x/app.jar!/web.json" and strips the "file:" prefix and
   * "!/web.json" suffix to open the jar. It returns the first entry under "web/" other than "web/"
   * itself, dropping its last character, so "web/admin/" gives "admin". It returns null if no such
   * entry exists.
   */
  private def getJarCtx(fullPath: String): String = {
    val jarFilePath: String = fullPath.substring("file:".length, fullPath.length - "!/web.json".length)

    val jarFile: JarFile = new JarFile(jarFilePath)
    var webCtx: String = null

    // The webCtx == null guard ends the scan at the first match, so jar entry order decides the
    // context.
    for (entry <- jarFile.entries if webCtx == null) {
      if (entry.getName.startsWith("web/")) {
        if (entry.getName != "web/") {
          webCtx = entry.getName.substring("web/".length, entry.getName.length - 1)
        }
      }
    }
    jarFile.close()
    webCtx
  }

  /**
   * Returns None for a null or empty string or a missing "protected-files" field. Malformed JSON
   * makes parseJson throw, and a non-array field fails the cast.
   */
  private def getProtectedFiles(jsonStr: String): Option[JsArray] = {
    if (jsonStr != null && jsonStr != "") {
      val jsObj: JsObject = jsonStr.parseJson.asJsObject
      val protectedFiles: Seq[JsValue] = jsObj.getFields("protected-files")

      if (protectedFiles != null &&(protectedFiles.length != 0)) {
        Some(protectedFiles(0).asInstanceOf[JsArray])
      } else {
        None
      }
    } else None
  }

  /**
   * Serves indexPath from disk only after WebAuthenticator accepts the request, with headers that
   * forbid caching. An empty pathSeg matches the bare context, so ("admin", "", f) matches /admin
   * and ("admin", "index", f) matches /admin/index.
   */
  private def indexRouting(ctxName: String, pathSeg: String, indexPath: String): Route = {
    val route = authenticate(WebAuthenticator()(EasyRestActionSystem.system.dispatcher)) {
      user => {
        respondWithHeaders(RawHeader("Pragma", "no-cache"),
          RawHeader("Cache-Control", "must-revalidate"),
          RawHeader("Cache-Control", "no-cache"),
          RawHeader("Cache-Control", "no-store")) {
          getFromFile(indexPath)
        }
      }
    }

    pathSeg match {
      case "" => path(ctxName) {
        route
      }
      case _ => path(ctxName / pathSeg) {
        route
      }
    }
  }

  /**
   * Same as indexRouting, except the file is read from the classpath rather than from disk.
   */
  private def indexRoutingClassPath(ctxName: String, pathSeg: String, indexPath: String): Route = {
    val route = authenticate(WebAuthenticator()(EasyRestActionSystem.system.dispatcher)) {
      user => {
        respondWithHeaders(RawHeader("Pragma", "no-cache"),
          RawHeader("Cache-Control", "must-revalidate"),
          RawHeader("Cache-Control", "no-cache"),
          RawHeader("Cache-Control", "no-store")) {
          getFromResource(indexPath)
        }
      }
    }

    pathSeg match {
      case "" => path(ctxName) {
        route
      }
      case _ => path(ctxName / pathSeg) {
        route
      }
    }
  }

  def serverStatic = {
    // In production the root is the sibling "web" directory, so rootPath /opt/app/bin resolves to
    // /opt/app/web; otherwise it is rootPath itself.
    val rootDirPath = if (isProductionMode){
      Paths.get(EasyRestEnvironment.rootPath + "/../web").normalize().toString()
    } else {
      Paths.get(EasyRestEnvironment.rootPath).normalize().toString()
    }
    val rootDir: File = new File(rootDirPath)
    // Stays null until the first route is built; each later route is appended with ~ so earlier
    // entries are tried first.
    var route: Route = null

    // sub directories that contain a web.json descriptor
    val subDirs: Array[File] = rootDir.listFiles(new java.io.FileFilter() {
      override def accept(file: File): Boolean = {
        file.isDirectory && (file.listFiles(new java.io.FilenameFilter {
          override def accept(dir: File, name: String): Boolean = {
            name == "web.json"
          }
        }).length > 0)
      }
    })

    subDirs.foreach {
      subDir => {
        val webJsonFile = scala.io.Source.fromFile(new File(subDir.getAbsolutePath + "/web.json"))
        val webJsonStr: String = try webJsonFile.mkString finally webJsonFile.close()
        val protectedFiles: Option[JsArray] = getProtectedFiles(webJsonStr)

        if (!protectedFiles.isEmpty) {
          for (item <- protectedFiles.get.elements) {

            val pf = item.asInstanceOf[JsObject]
            // Every entry needs string "path" and "file" fields; a missing field or a non-string
            // value throws.
            val path: String = pf.getFields("path")(0).asInstanceOf[JsString].value
            val file: String = pf.getFields("file")(0).asInstanceOf[JsString].value

            logger.info(s"""The path '${subDir.getName}/$path' was under protection""")

            val indexRoute = indexRouting(subDir.getName, path, s"""${subDir.getAbsolutePath}/$file""")

            route = route match {
              case null => indexRoute
              case _ => route ~ indexRoute
            }
          }
        }
      }
    }

    // Only web.json resources packaged in jars are read here; descriptors from plain directories
    // are covered by the scan above.
    val resources = getClass.getClassLoader.getResources("web.json")
    for {
      resource <- resources
      if (resource.getProtocol == "jar")
    } {
      val webJsonIn = resource.getContent.asInstanceOf[java.io.InputStream]
      val webJsonStr: String = try scala.io.Source.fromInputStream(webJsonIn).mkString finally webJsonIn.close()
      val protectedFiles: Option[JsArray] = getProtectedFiles(webJsonStr)

      if (!protectedFiles.isEmpty) {
        val webCtx = getJarCtx(resource.getPath)

        for (item <- protectedFiles.get.elements) {

          val pf = item.asInstanceOf[JsObject]
          val path: String = pf.getFields("path")(0).asInstanceOf[JsString].value
          val file: String = pf.getFields("file")(0).asInstanceOf[JsString].value

          logger.info(s"""The jar resource '$webCtx/$path' was under protection""")

          // The file is looked up under "web/" on the classpath, while the URL is keyed by the
          // jar's context name.
          val indexRoute = indexRoutingClassPath(webCtx, path, s"""web/$file""")

          route = route match {
            case null => indexRoute
            case _ => route ~ indexRoute
          }
        }
      }
    }

    // Instrumentation wraps the protected routes and the directory route, but not the final
    // classpath resource route.
    val instrumentConfig = instrument(List("ui-core/ext-lib", "ui-core/library/compressed"))

    logger.info(s"""Resources under ${rootDir.getAbsolutePath} were served""")
    val dirRoute = getFromDirectoryForDevelopment(rootDir.getAbsolutePath)
    // Protected routes are chained ahead of plain file serving, so ~ tries them first and their
    // authentication applies on a shared path: WebAuthenticator answers a request without a valid
    // token with the redirect to the login page before its rejection reaches the file route.
    route = route match {
      case null => dirRoute
      case _ => route ~ dirRoute
    }
    route = instrumentConfig{route}

    logger.info("Resources under classpath web were served")
    // Classpath "web" resources are tried last, only after every earlier route rejects the
    // request.
    route ~ getFromResourceDirectory("web")
  }

  /**
   * Being a val, the scan and all descriptor parsing happen once, when the trait is initialised.
   */
  val staticRouting = serverStatic
}
