/*
 * Shared lambdas that return a ValueFactory true value or Unit when called.
 */
package app.plugin

import app.common.ValueFactory

object ConstantProviders {
  val trueProvider  = { ValueFactory.of(true) }

  val unitProvider  = { Unit }
}
