/*
 * Declares ChatToolBarLeadingInterface, an empty interface with no members.
 */
package com.garmeren.mobrix.design.chat.toolbar

interface ChatToolBarLeadingInterface
