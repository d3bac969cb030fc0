/*
 * Gives the company list component CompanyNavigator's members and adds none of its own.
 */
package app.binding

import app.company2.CompanyNavigator

interface CompanyListComponent : CompanyNavigator
