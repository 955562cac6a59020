/*
 * Serves REST endpoints that list, fetch, create, update and delete active users as YANG data
 * under a data path prefix. Every route runs the same directive chain: authenticate to get an api
 * context, authorize it with enforce, intercept, set the YANG media type, then wait on a future
 * from the registered ActiveUserApi implementation. Success is serialized to JSON through
 * JsonUtil, and a failed future is rethrown for spray's exception handling. POST and PUT bodies
 * are turned into ActiveUser through the implicit unmarshaller.
 */
package net.jalnero.yang.api.activeUserMgt

import com.typesafe.scalalogging.LazyLogging
import net.jalnero.easyrest.core.ApiImplRegistry
import net.jalnero.easyrest.core.EasyRestActionSystem.system
import net.jalnero.easyrest.rest.EasyRestRoutingDSL
import net.jalnero.easyrest.util.JsonUtil
import net.jalnero.yang.mo.activeUserMgt.ActiveUser
import spray.http.{HttpCharsets, HttpRequest}
import spray.httpx.unmarshalling._
import spray.routing.HttpService

import scala.util.{Failure, Success}

trait ActiveUserModuleRoutes extends EasyRestRoutingDSL
  with LazyLogging
  with HttpService {

  /**
   * Picked up implicitly by entity(as[ActiveUser]) in the POST and PUT routes.
   */
  implicit object ActiveUserUnMarshaller extends FromRequestUnmarshaller[ActiveUser] {
    override def apply(req: HttpRequest): Deserialized[ActiveUser] =
    {
      // The result is always wrapped in Right, so a body that parses to an element of another type
      // fails with a ClassCastException thrown out of apply rather than a Left.
      Right(new com.tailf.jnc.YangJsonParser().parse(req.entity.asString(HttpCharsets.`UTF-8`),null).asInstanceOf[ActiveUser])
    }
  }

  /**
   * Lazy, so the registry lookup runs once, on the first request that reaches any route, and all
   * five routes share the result.
   */
  lazy val activeUserApiImpl = ApiImplRegistry.getImplementation(classOf[ActiveUserApi])

  import net.jalnero.easyrest.auth.EasyRestAuthenticator
  import system.dispatcher
  /**
   * The imported system.dispatcher is the execution context the onComplete directives use to wait
   * on the api futures.
   */
  val activeUserModuleRestApiRouting =
    compressResponseIfRequested() {
      get {
        // This path matches only the exact list resource, so a request carrying "activeUser="
        // falls through ~ to the by-id route below.
        path(ROUTING_PREFIX / ROUTING_DATA_PREFIX / "activeusermgt:activeUser") {
          authenticate(EasyRestAuthenticator()) { apiCtx =>
            // Requests that fail enforce are rejected here, before intercept or the api call run.
            authorize(enforce(apiCtx)) {
              intercept(apiCtx) {
                respondWithMediaType(net.jalnero.easyrest.mimetype.YangMediaType.YangDataMediaType) {
                  onComplete(activeUserApiImpl.getActiveUserList(apiCtx)) {
                    case Success(result) =>
                      complete(JsonUtil.elementSeqToJson(result))
                    // Rethrowing hands the failure to the route's exception handler instead of
                    // completing with a response here.
                    case Failure(ex) => throw ex

                  }
                }
              }
            }
          }
        } ~
          path(ROUTING_PREFIX / ROUTING_DATA_PREFIX / "activeusermgt:activeUser" / "activeUser=" ~ Rest) { id =>
            authenticate(EasyRestAuthenticator()) { apiCtx =>
              authorize(enforce(apiCtx)) {
                intercept(apiCtx) {
                  respondWithMediaType(net.jalnero.easyrest.mimetype.YangMediaType.YangDataMediaType) {
                    onComplete(activeUserApiImpl.getActiveUserById(new com.tailf.jnc.YangUInt32(id),apiCtx)) {
                    case Success(result) =>
                      complete(JsonUtil.elementToJson(result))
                    case Failure(ex) => throw ex

                  }
                  }
                }
              }
            }
          }
      } ~
        post {
          // Create and update carry no id in the path; the user is identified only by the parsed
          // body.
          path(ROUTING_PREFIX / ROUTING_DATA_PREFIX / "activeusermgt:activeUser" / "activeUser") {
            authenticate(EasyRestAuthenticator()) { apiCtx =>
              authorize(enforce(apiCtx)) {
                intercept(apiCtx) {
                  respondWithMediaType(net.jalnero.easyrest.mimetype.YangMediaType.YangDataMediaType) {
                    entity(as[ActiveUser]) { activeUser =>
                      onComplete(activeUserApiImpl.createActiveUser(activeUser,apiCtx)) {
                      case Success(result) =>
                        complete(JsonUtil.elementToJson(result))
                      case Failure(ex) => throw ex
                    }
                    }
                  }
                }
              }
            }
          }
        } ~
        put {
          path(ROUTING_PREFIX / ROUTING_DATA_PREFIX / "activeusermgt:activeUser" / "activeUser") {
            authenticate(EasyRestAuthenticator()) { apiCtx =>
              authorize(enforce(apiCtx)) {
                intercept(apiCtx) {
                  respondWithMediaType(net.jalnero.easyrest.mimetype.YangMediaType.YangDataMediaType) {
                      entity(as[ActiveUser]) { activeUser =>
                        onComplete(activeUserApiImpl.updateActiveUser(activeUser, apiCtx)) {
                          case Success(result) =>
                            complete(JsonUtil.elementToJson(result))
                          case Failure(ex) => throw ex

                      }
                    }
                  }
                }
              }
            }
          }

        } ~
        delete {
          path(ROUTING_PREFIX / ROUTING_DATA_PREFIX / "activeusermgt:activeUser" / "activeUser=" ~ Rest) { id =>
            authenticate(EasyRestAuthenticator()) { apiCtx =>
              authorize(enforce(apiCtx)) {
                intercept(apiCtx) {
                  respondWithMediaType(net.jalnero.easyrest.mimetype.YangMediaType.YangDataMediaType) {
                    onComplete(activeUserApiImpl.deleteActiveUser(new com.tailf.jnc.YangUInt32(id), apiCtx)) {
                      case Success(result) =>
                        // The value from deleteActiveUser is ignored and the response body is an
                        // empty string.
                        complete("")
                      case Failure(ex) => throw ex

                  }
                  }
                }
              }
            }
          }
        }
    }
}
