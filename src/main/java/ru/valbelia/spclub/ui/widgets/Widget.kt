/*
 * Declares an empty marker interface with no members.
 */
package ru.valbelia.spclub.ui.widgets

interface Widget
