/*
 * Declares a package-private class with no members or behavior.
 */
package com.welritia.cellconnect;

class EmptyHolder{}
