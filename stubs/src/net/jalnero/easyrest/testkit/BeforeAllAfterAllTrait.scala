/* Stand-in for the easy-rest framework, which no registry serves here: beforeAll()/afterAll() once around a spec. */
package net.jalnero.easyrest.testkit

import org.specs2.specification.BeforeAfterAll

trait BeforeAllAfterAllTrait extends BeforeAfterAll
