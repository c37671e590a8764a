/*
 * Declares ExampleUseCase, a class with no members or constructor parameters.
 */
package com.dallalix.mystery.domain

class ExampleUseCase
