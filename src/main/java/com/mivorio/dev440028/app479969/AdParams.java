/*
 * Just the two constants DOWN and UP, with no fields or methods.
 */
package com.mivorio.dev440028.app479969;

/**
 * Direction in which a shown ad slides away.
 */
public enum AdParams
{
  DOWN, UP;
}
