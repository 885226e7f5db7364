/*
 * Empty public class with no fields, methods or behaviour.
 */
package com.mivorio.dev440028.app479969;

public final class EmptyPlaceholder {}
